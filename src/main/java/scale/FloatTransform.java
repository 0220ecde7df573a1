/*
 * Maps one float value to a scaled float, as UnitScaler does.
 */
package scale;

public interface FloatTransform
{
    float scale(float value);
}
