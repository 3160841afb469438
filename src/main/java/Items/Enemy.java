/*
 * An animated enemy soldier that, after a set delay, loops a muzzle flash with gunfire sound and,
 * if still alive after five shots, slides back to its starting x and takes itself out of the
 * level's enemy list. Its width picks a size class that sets the gun volume and how hit points map
 * onto the blood splash. The level lowers health through getHit and calls removeThis to play the
 * death frames and fade out.
 */
package Items;

import GameLevel.GameLevel_2;

import Manager.EnemyPos;
import Manager.GameManager;
import Manager.ResourceManager;
import Manager.SFXManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Enemy extends AnimatedSprite {

	private int health;
	private int enemyShoot;
	private AnimatedSprite fireSp;
	private AnimatedSprite bloodSpAnimatedSprite;
	private int size;
	private boolean isFire;
	private GameLevel_2 parent;
	private float initX;
	/**
	 * Gun volume for both channels: 1 for big, 0.6 for normal, 0.3 for any other width.
	 */
	private float VOL = 0;
	private Sprite headShotSp;
	
	public Enemy(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,int stand,int delayTime,GameLevel_2 parent) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
		initX = pX;
		this.parent = parent;
		enemyShoot = 5;
		if(pWidth == EnemyPos.BIG_W){
			size = 3;
			VOL = 1;
		}else if(pWidth == EnemyPos.NORMAL_W){
			size = 2;
			VOL = 0.6f;
		}else{
			size = 1;
			VOL = 0.3f;
			
		}
		isFire = false;
		
		fireSp = new AnimatedSprite(0, 0, ResourceManager.fireTTR, pVertexBufferObjectManager);
		bloodSpAnimatedSprite = new AnimatedSprite(0, 0, ResourceManager.bloodTTR, pVertexBufferObjectManager);
		if(stand == 1)
			stopAnimation(1);
		

		fireSp.setPosition(pWidth*0.5f-fireSp.getWidth()*0.5f, pHeight*0.3f-fireSp.getHeight()*0.52f);
		fireSp.stopAnimation(2);
		// Scale is 1 at the big size, so flash and blood shrink in step with smaller enemies.
		fireSp.setScale(pWidth/EnemyPos.BIG_W,pHeight/EnemyPos.BIG_H);
		attachChild(fireSp);
		//blood
		bloodSpAnimatedSprite.setPosition(pWidth*0.5f-bloodSpAnimatedSprite.getWidth()*0.5f, pHeight*0.5f-bloodSpAnimatedSprite.getHeight()*0.5f);
		bloodSpAnimatedSprite.setScale(pWidth/EnemyPos.BIG_W,pHeight/EnemyPos.BIG_H);
		bloodSpAnimatedSprite.stopAnimation(2);
		attachChild(bloodSpAnimatedSprite);
				
		health = GameManager.getEnemy_health();
		
		//head
		headShotSp = new Sprite(pWidth*0.5f-pWidth*0.1f, 0, pWidth*0.2f, pWidth*0.2f, ResourceManager.headShotTR, pVertexBufferObjectManager);
		headShotSp.setVisible(false);
		// Standing enemies (stand 1) show frame 1 and have the head sprite lowered to one and a
		// half head heights.
		if(stand == 1)
			headShotSp.setPosition(pWidth*0.5f-headShotSp.getWidth()*0.5f, headShotSp.getHeight()*1.5f);
		attachChild(headShotSp);
		// start firing after the given delay; hide out after five shots
		registerEntityModifier(new AlphaModifier(delayTime, 1, 1){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				fireSp.animate(100, true,new IAnimationListener() {
					
					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						SFXManager.playGunSound(GameManager.M16_SHOOT, VOL, VOL);
				
					}
					
					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pRemainingLoopCount) {
						SFXManager.playGunSound(GameManager.M16_SHOOT, VOL, VOL);
						enemyShoot--;
						if(enemyShoot == 0)
							hideOut();
						
					}
					
					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex) {
						
					}
					
					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
						
					}
				});
				
				
				// Set once the loop starts, so getFire reads true only after the delay.
				isFire = true;
			}
		});
		
	}
	
	public void removeThis() {
		isFire = false;
		// Death frames 2 to 5 play once, the last held 500 ms; getFire reads false from here on.
		animate(new long[]{200,200,200,200,500}, new int[]{2,3,4,5,5});
		registerEntityModifier(new AlphaModifier(1, 1, 0.1f){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Detaching waits for the update thread instead of running inside the modifier
				// callback.
				ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(Enemy.this != null)
							Enemy.this.detachSelf();
					}
				});
			}
		});
		
	}

	public void getHit(int damage,float px,float py){
		health -= damage;
		// Big enemies use the hit point as given, normal ones scale it by the normal-to-big ratio,
		// and the smallest keep the splash at its centred start.
		if(size != 1){
			if(size == 2){
				bloodSpAnimatedSprite.setPosition(EnemyPos.NORMAL_W*px/EnemyPos.BIG_W, EnemyPos.NORMAL_H*py/EnemyPos.BIG_H);
			}else{
				bloodSpAnimatedSprite.setPosition(px, py);
			}
		}
		bloodSpAnimatedSprite.animate(150, false);
	}
	
	public int getHealth(){
		return health;
	}

	public boolean getFire() {
		return isFire;
	}
	
	private void hideOut(){
		// At zero health or below nothing happens; a living enemy hides its flash and moves back
		// to initX over 0.3 s.
		if(health > 0){
			fireSp.setVisible(false);
			registerEntityModifier(new MoveModifier(0.3f, getX(), initX, getY(), getY()){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							if(Enemy.this != null){
								// Removal from the level's enemy list happens only on this path,
								// not in removeThis.
								parent.removeEnemyFromArray(Enemy.this);
								Enemy.this.detachSelf();
							}
							
						}
					});
				}
			});
			
		}
		

		
	}
	
	public Sprite getHead(){
		return headShotSp;
	}

}
