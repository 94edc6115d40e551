// Stands in for the Monkey X runtime: the audio module (only its device slot is used).
package dorratix.net.tentec;

class bb_audio{
	static Object g_device;
}
