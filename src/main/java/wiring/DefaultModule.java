/*
 * Module subclass that declares no members of its own.
 */
package wiring;

public class DefaultModule extends Module {}
