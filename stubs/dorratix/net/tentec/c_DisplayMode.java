// Stands in for the Monkey X runtime: the display mode type of the app module (no members are used).
package dorratix.net.tentec;

/**
 * Empty in this stub, unlike Mojo's DisplayMode, which reports Width and Height.
 */
class c_DisplayMode{
}
