/*
 * Simulates one 2D particle and draws it with a shared sprite. p_Update advances position,
 * velocity, scale, colour, alpha, rotation and orbit angle by one step per call, and reports
 * whether the particle is idle, stepped or just expired. p_Draw3 then renders the current state.
 * An orbit angle of -1 marks a particle drawn at its own x and y; any other angle places it around
 * the emitter point.
 */
package dorratix.net.tentec;

class c_Particle2D
{
	int m_active;
	int m_StartLife;
	int m_Count;
	float m_vx;
	float m_vy;
	float m_x;
	float m_y;
	float m_alpha;
	float m_Scale;
	float m_r;
	float m_g;
	float m_b;
	float m_VxDelta;
	float m_VyDelta;
	float m_rot;
	float m_ParticleAngle;
	float m_EmitterX;
	float m_EmitterY;
	int m_InUse;
	int m_MaxLife;
	float m_ScaleDelta;
	float m_rAdjust2;
	float m_gAdjust2;
	float m_bAdjust2;
	float m_rAdjust;
	float m_gAdjust;
	float m_bAdjust;
	float m_alphaDelta;
	float m_rotDelta;
	int m_lastUpdate;
	float m_weight;
	float m_ParticleAngleSpeed;
	float m_ParticleAngleDelta;
	Sprite m_image;
	public c_Particle2D()
	{
		m_active = 0;
		m_StartLife = 0;
		m_Count = 0;
		m_vx = 0.0f;
		m_vy = 0.0f;
		m_x = 0.0f;
		m_y = 0.0f;
		m_alpha = 0.0f;
		m_Scale = 0.0f;
		m_r = 0.0f;
		m_g = 0.0f;
		m_b = 0.0f;
		m_VxDelta = 0.0f;
		m_VyDelta = 0.0f;
		m_rot = 0.0f;
		m_ParticleAngle = 0.0f;
		m_EmitterX = 0.0f;
		m_EmitterY = 0.0f;
		m_InUse = 0;
		m_MaxLife = 0;
		m_ScaleDelta = 0.0f;
		m_rAdjust2 = 0.0f;
		m_gAdjust2 = 0.0f;
		m_bAdjust2 = 0.0f;
		m_rAdjust = 0.0f;
		m_gAdjust = 0.0f;
		m_bAdjust = 0.0f;
		m_alphaDelta = 0.0f;
		m_rotDelta = 0.0f;
		m_lastUpdate = 0;
		m_weight = 0.0f;
		m_ParticleAngleSpeed = 0.0f;
		m_ParticleAngleDelta = 0.0f;
		m_image = null;
	}
	public final int p_Update(int r_currTime)
	{
		// Result codes: 0 when inactive on entry, 1 when stepped, and -1 when it expired during
		// this call, either because its lifetime ran out or because its scale shrank to zero.
		m_InUse = 0;
		if(m_active!=0){
			m_InUse = 1;
			if(r_currTime-m_StartLife>=m_MaxLife){
				m_active = 0;
				m_InUse = -1;
			}else{
				m_Scale = m_Scale+m_ScaleDelta;
				if(m_Scale<=0.0f){
					m_Scale = 0.0f;
					m_active = 0;
					m_InUse = -1;
				}else{
					// Integer halving picks the colour ramp. With m_StartLife 1000 and m_MaxLife
					// 2000, the second adjust set applies from time 2000 until expiry at 3000, and
					// the first set applies before 2000.
					if(r_currTime-m_StartLife>=m_MaxLife/2){
						m_r = m_r+m_rAdjust2;
						m_g = m_g+m_gAdjust2;
						m_b = m_b+m_bAdjust2;
					}else{
						m_r = m_r+m_rAdjust;
						m_g = m_g+m_gAdjust;
						m_b = m_b+m_bAdjust;
					}
					m_alpha = m_alpha+m_alphaDelta;
					if(m_alpha<0.0f){
						m_alpha = 0.0f;
					}else{
						if(m_alpha>1.0f){
							m_alpha = 1.0f;
						}
					}
					m_rot = m_rot+m_rotDelta;
					m_lastUpdate = r_currTime;
					// Weight is added to vertical velocity before the move. Both velocities are
					// multiplied by their damping factors only after the move, so each step uses
					// the undamped speed.
					m_vy = m_vy+m_weight;
					m_x = m_x+m_vx;
					m_y = m_y+m_vy;
					m_vx = m_vx*m_VxDelta;
					m_vy = m_vy*m_VyDelta;
					if(m_active!=0 && m_ParticleAngle!=-1.0f){
						m_ParticleAngle = m_ParticleAngle+(m_ParticleAngleSpeed+m_ParticleAngleDelta);
						// A single wrap keeps the angle in [0, 360) as long as one step stays
						// under a full turn.
						if(m_ParticleAngle>=360.0f){
							m_ParticleAngle = m_ParticleAngle-360.0f;
						}else{
							if(m_ParticleAngle<0.0f){
								m_ParticleAngle = m_ParticleAngle+360.0f;
							}
						}
					}
				}
			}
		}
		return m_InUse;
	}
	public final int p_Draw3(Sprite r_spr,int r_flipped)
	{
		if(m_active!=0){
			r_spr.p_oSetAngle(m_rot);
			r_spr.p_oSetAlpha(m_alpha);
			r_spr.p_oSetColour((int)m_r,(int)m_g,(int)m_b);
			// A negative x scale mirrors the sprite horizontally.
			if(r_flipped!=0){
				r_spr.p_oSetScale(-m_Scale,m_Scale);
			}else{
				r_spr.p_oSetScale(m_Scale,m_Scale);
			}
			// With an orbit angle, m_x and m_y act as radii scaled by the sine and cosine of the
			// angle around the emitter. For example, angle 90 puts the particle near emitter x
			// plus m_x and emitter y plus zero.
			if(m_ParticleAngle==-1.0f){
				r_spr.p_oDrawSprite((int)(m_x),(int)(m_y),1.0f,1.0f,-999.0f);
			}else{
				r_spr.p_oDrawSprite((int)(m_EmitterX+m_x*(float)Math.sin(m_ParticleAngle*bb_std_lang.D2R)),(int)(m_EmitterY+m_y*(float)Math.cos(m_ParticleAngle*bb_std_lang.D2R)),1.0f,1.0f,-999.0f);
			}
		}
		return 0;
	}
}
