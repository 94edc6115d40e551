// Stands in for the Monkey X runtime: the game host base (the running game singleton).
package dorratix.net.tentec;

public class BBGame{
	static BBGame _game;

	public static BBGame Game(){
		return _game;
	}
	/**
	 * Called by App.m_App_new when the app registers; the platform host starts its loop here.
	 */
	void StartApp(App app){
	}
}
