/*
 * Empty interface with no members, usable only as a type.
 */
package dorratix.net.tentec;

interface c_Font{
}
