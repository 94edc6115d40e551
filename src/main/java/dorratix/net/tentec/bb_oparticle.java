/*
 * Two static fields and no code; anything that reads them depends on bbInit having run first.
 */
package dorratix.net.tentec;

/**
 * Module globals of the particle module: the one manager, and the live emitters that it updates
 * and draws (a c_MyEmitter takes itself off the list when it is killed). Both are created in bbInit.
 */
class bb_oparticle{
	static c_ParticleManager g_pManager;
	static c_List4 g_Emitters;
}
