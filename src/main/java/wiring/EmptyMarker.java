/*
 * Empty class with only the implicit no-argument constructor.
 */
package wiring;

public class EmptyMarker {}
