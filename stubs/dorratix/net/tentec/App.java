// Stands in for the Monkey X runtime: the app base class of the app module.
package dorratix.net.tentec;

public class App{
	/**
	 * Registers this app with the running game, which then calls p_OnCreate once and
	 * p_OnUpdate/p_OnRender at the update rate.
	 */
	public App m_App_new(){
		bb_app.g__app=this;
		if(bb_app.g__game==null){
			bb_app.g__game=BBGame.Game();
		}
		if(bb_app.g__game!=null){
			bb_app.g__game.StartApp(this);
		}
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
}
