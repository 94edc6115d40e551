/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package dorratix.net.tentec;

abstract class c_eDrawMode {
}
