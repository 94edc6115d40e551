/*
 * Particle emitter over a fixed pool of c_Particle2D slots. Once its delay has passed, Emit starts
 * the emitter, activates up to m_emitCount idle slots per interval, seeds each with position,
 * velocity, colour and rotation, and then calls Update. Update asks every slot to advance and sums
 * their returns into m_ParticlesInUse. Draw2 draws every slot with the shared image. Both Emit and
 * Update are gated by millisecond times.
 */
package dorratix.net.tentec;

class c_Emitter2D{
	int m_InitialDelay=0;
	int m_lastUpdate=0;
	int m_FirstEmit=0;
	int m_EmitterLife=-1;
	int m_EmitterActive=0;
	int m_lastEmit=0;
	int m_emitInterval=0;
	int m_emitCount=1;
	c_Particle2D[]m_Pool=new c_Particle2D[0];
	int m_ParticlesInUse=0;
	int m_ParticlesUsed=0;
	int m_RandomAngle=0;
	float m_startAngle=.0f;
	float m_endAngle=.0f;
	float m_currAngle=.0f;
	int m_UseRandom=0;
	float m_RandomXMin=.0f;
	float m_RandomXMax=.0f;
	float m_SpeedX=1.0f;
	float m_RandomYMin=.0f;
	float m_RandomYMax=.0f;
	float m_SpeedY=1.0f;
	float m_AdjAngle=.0f;
	float m_StartScale=1.0f;
	int m_EmitterClass=0;
	float m_x=.0f;
	float m_StartOffsetx=.0f;
	float m_y=.0f;
	float m_StartOffsety=.0f;
	float m_OffsetXRndMin=.0f;
	float m_OffsetXRndMax=.0f;
	float m_OffsetYRndMin=.0f;
	float m_OffsetYRndMax=.0f;
	float m_StartAlpha=.0f;
	int m_r=0;
	int m_g=0;
	int m_b=0;
	float m_VxDelta=.0f;
	float m_VyDelta=.0f;
	float m_StartRandomAngle=.0f;
	float m_RotMinRnd=.0f;
	float m_RotMaxRnd=.0f;
	float m_StartRot=.0f;
	int m_UseParticleRotation=0;
	float m_angleDelta=.0f;
	int m_EndAfterAllParticlesUsed=0;
	int m_updateInterval=0;
	Sprite m_Particleimage=null;
	int m_flip_particle=0;
	/**
	 * Scans forward from t_Start for the first slot whose m_active is 0, and returns -1 when none
	 * remain.
	 */
	public final int p_FindPoolIndex(int t_Start){
		int t_Loop=0;
		t_Loop=t_Start;
		while(t_Loop<=bb_std_lang.length(m_Pool)-1){
			if(m_Pool[t_Loop].m_active==0){
				return t_Loop;
			}
			t_Loop=t_Loop+1;
		}
		return-1;
	}
	public int p_Kill(){
		return 0;
	}
	public final int p_Update(int t_currTime){
		// Runs at most once per m_updateInterval milliseconds, and rebuilds m_ParticlesInUse from
		// scratch on each run.
		if((t_currTime-m_lastUpdate)>=m_updateInterval){
			m_ParticlesInUse=0;
			for(int t_Loop=0;t_Loop<=bb_std_lang.length(m_Pool)-1;t_Loop=t_Loop+1){
				m_ParticlesInUse+=m_Pool[t_Loop].p_Update(t_currTime);
			}
			m_lastUpdate=t_currTime;
		}
		return 0;
	}
	public final int p_Emit(int t_currTime){
		// Setting m_InitialDelay to -1 after the first pass marks the start as done, so
		// m_FirstEmit is set only once.
		if(m_InitialDelay<=c_OVINE.m_oMillisecs()){
			if(m_InitialDelay!=-1){
				m_lastUpdate=c_OVINE.m_oMillisecs();
				m_FirstEmit=m_lastUpdate;
				m_InitialDelay=-1;
			}
			// A positive m_EmitterLife caps how long after the first emit the emitter stays
			// active.
			if(m_EmitterLife>0 && t_currTime-m_FirstEmit>=m_EmitterLife){
				m_EmitterActive=0;
			}
			if(m_EmitterActive==1){
				if((t_currTime-m_lastEmit)>=m_emitInterval){
					int t_Start=0;
					int t_Loop=0;
					while(t_Loop<=m_emitCount-1){
						int t_index=p_FindPoolIndex(t_Start);
						if(t_index!=-1){
							m_ParticlesInUse+=1;
							m_ParticlesUsed+=1;
							// The next scan can resume at this slot because the slot is now
							// active. A failed scan resets the start to 0.
							t_Start=t_index;
							c_Particle2D t_p=m_Pool[t_index];
							t_p.m_active=1;
							t_p.m_StartLife=c_OVINE.m_oMillisecs();
							t_p.m_Count=0;
							if(m_RandomAngle==1){
								m_currAngle=bb_random.g_Rnd2(m_startAngle,m_endAngle);
							}
							if(m_UseRandom!=0){
								m_SpeedX=bb_random.g_Rnd2(m_RandomXMin,m_RandomXMax);
								m_SpeedY=bb_random.g_Rnd2(m_RandomYMin,m_RandomYMax);
							}
							// Angles in degrees are turned into radians, and x uses sine while y
							// uses cosine: speed 2 at angle 90 gives vx 2 and vy about 0.
							t_p.m_vx=(m_SpeedX)*(float)Math.sin((m_currAngle+m_AdjAngle)*bb_std_lang.D2R)*m_StartScale;
							t_p.m_vy=(m_SpeedY)*(float)Math.cos((m_currAngle+m_AdjAngle)*bb_std_lang.D2R)*m_StartScale;
							if(m_EmitterClass==0){
								t_p.m_x=m_x+m_StartOffsetx;
								t_p.m_y=m_y+m_StartOffsety;
							}
							if(m_EmitterClass==1){
								// The random offset is cast to int, which truncates it toward
								// zero.
								t_p.m_x=m_x+m_StartOffsetx+(int)bb_random.g_Rnd2(m_OffsetXRndMin,m_OffsetXRndMax);
								t_p.m_y=m_y+m_StartOffsety;
							}
							if(m_EmitterClass==2){
								t_p.m_x=m_x+m_StartOffsetx;
								t_p.m_y=m_y+m_StartOffsety+(int)bb_random.g_Rnd2(m_OffsetYRndMin,m_OffsetYRndMax);
							}
							if(m_EmitterClass==3){
								t_p.m_x=m_x+m_StartOffsetx*(float)Math.sin((m_currAngle+m_AdjAngle)*bb_std_lang.D2R);
								t_p.m_y=m_y+m_StartOffsety*(float)Math.cos((m_currAngle+m_AdjAngle)*bb_std_lang.D2R);
							}
							if(m_EmitterClass==4){
								t_p.m_x=m_x+m_StartOffsetx+(int)bb_random.g_Rnd2(m_OffsetXRndMin,m_OffsetXRndMax);
								t_p.m_y=m_y+m_StartOffsety+(int)bb_random.g_Rnd2(m_OffsetYRndMin,m_OffsetYRndMax);
							}
							t_p.m_alpha=m_StartAlpha;
							t_p.m_Scale=m_StartScale;
							t_p.m_r=m_r;
							t_p.m_g=m_g;
							t_p.m_b=m_b;
							t_p.m_VxDelta=m_VxDelta;
							t_p.m_VyDelta=m_VyDelta;
							if(m_StartRandomAngle==1.0f){
								t_p.m_rot=bb_random.g_Rnd2(m_RotMinRnd,m_RotMaxRnd);
							}else{
								t_p.m_rot=m_StartRot;
							}
							// With particle rotation, the particle keeps the emitter position,
							// uses the offsets as local coordinates and takes the speeds directly
							// as its velocity.
							if(m_UseParticleRotation==1){
								t_p.m_ParticleAngle=m_currAngle;
								t_p.m_EmitterX=m_x;
								t_p.m_EmitterY=m_y;
								t_p.m_x=m_StartOffsetx;
								t_p.m_y=m_StartOffsety;
								t_p.m_vx=m_SpeedX;
								t_p.m_vy=m_SpeedY;
							}else{
								t_p.m_ParticleAngle=-1.0f;
							}
							// A nonzero delta sweeps the angle through the start-to-end range and
							// jumps back to the other end when it leaves that range.
							if(m_angleDelta!=(float)0){
								m_currAngle+=m_angleDelta;
								if(m_currAngle>=m_endAngle){
									m_currAngle=m_startAngle;
								}
								if(m_currAngle<m_startAngle){
									m_currAngle=m_endAngle;
								}
							}
						}else{
							t_Start=0;
						}
						t_Loop+=1;
					}
					if(m_EndAfterAllParticlesUsed>0){
						if(m_ParticlesUsed>=m_EndAfterAllParticlesUsed){
							m_EmitterActive=0;
						}
					}
					m_lastEmit=t_currTime;
				}
			}else{
				// Once the emitter is inactive and has no live particles, an emitter with a set
				// lifetime calls p_Kill.
				if(m_ParticlesInUse==0){
					if(m_EmitterLife>0){
						p_Kill();
					}
				}
			}
			p_Update(c_OVINE.m_oMillisecs());
		}
		return 0;
	}
	public int p_Draw2(){
		for(int t_Loop=0;t_Loop<=bb_std_lang.length(m_Pool)-1;t_Loop=t_Loop+1){
			m_Pool[t_Loop].p_Draw3(m_Particleimage,m_flip_particle);
		}
		return 0;
	}
}
