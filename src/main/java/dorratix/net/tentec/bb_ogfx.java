/*
 * Holds fields only, with no code. AppDriver.deviceX and deviceY read g_DEVICE_WIDTH and
 * g_DEVICE_HEIGHT to centre virtual coordinates on the device.
 */
package dorratix.net.tentec;

/**
 * Module globals of the virtual-screen module (the class statics are in OGfx): the device size,
 * half the virtual size, and the device-to-virtual ratios. bbInit sets the starting values and
 * OGfx.m_SetScreenSize the real ones.
 */
class bb_ogfx{
	static float g_DEVICE_WIDTH;
	static float g_DEVICE_HEIGHT;
	static float g_SCREEN_WIDTH2;
	static float g_SCREEN_HEIGHT2;
	static float g_SCREENX_RATIO;
	static float g_SCREENY_RATIO;
}
