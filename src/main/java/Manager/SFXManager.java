/*
 * Loads the game's sound effects and two music tracks and plays them subject to separate sound and
 * music mute flags. The single instance is built when the class initialises, and its constructor
 * reads the activity stored in ResourceManager, so ResourceManager.setup must already have run.
 * The play and mute methods are static and act on the static Sound and Music fields. Every effect
 * passes through playSound, which skips playback while sounds are muted, and gun and effect sounds
 * are chosen by integer type codes defined in GameManager.
 */
package Manager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SFXManager {
	// Sound effects
	private static Sound levelCompletedSound;
	private static Sound boomSound;
	private static Sound HeadShootSound;
	private static Sound WinLevelSound;
	private static Sound HurtSound;
	private static Sound M16_sound;
	private static Sound ReloadSound;
	private static Sound touchSound;
	private static Sound AK_sound;
	private static Sound loseSound;

	/**
	 * Of the two tracks, only backgroundMusic is touched by setMusicMuted and pauseMusic.
	 */
	private static Music backgroundMusic;
	private static Music menuMusic;

	/**
	 * Created during class initialisation, so the first use of any static method here triggers all
	 * of the asset loading in the constructor.
	 */
	private static final SFXManager INSTANCE = new SFXManager();
	private static boolean mSoundsMuted = false; // value muted
	private static boolean mMusicMuted = false; // value muted

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	public SFXManager() {

		// Each factory then prefixes every asset name with this folder, so the file names below
		// are relative to it. The setting is held by the factory itself and also applies to any
		// later loads through it.
		MusicFactory.setAssetBasePath("mfx/"); // music base folder path
		SoundFactory.setAssetBasePath("mfx/"); // sound base folder path

		//Load sound fx from the assets
		try {
			// Each effect is loaded in its own try block. A file that fails to load only logs its
			// error and leaves that field null, while the other effects still load.
			levelCompletedSound = SoundFactory.createSoundFromAsset(
					ResourceManager.getInstance().activity.getSoundManager(),
					ResourceManager.getInstance().activity,
					"LevelComplete.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			AK_sound = SoundFactory.createSoundFromAsset(
					ResourceManager.getInstance().activity.getSoundManager(),
					ResourceManager.getInstance().activity,
					"AK.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			ReloadSound = SoundFactory
					.createSoundFromAsset(
							ResourceManager.getInstance().activity
							.getSoundManager(),
							ResourceManager.getInstance().activity,
							"ReloadSound.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			M16_sound = SoundFactory.createSoundFromAsset(
					ResourceManager.getInstance().activity.getSoundManager(),
					ResourceManager.getInstance().activity,
					"M16.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			HurtSound = SoundFactory
					.createSoundFromAsset(
							ResourceManager.getInstance().activity
							.getSoundManager(),
							ResourceManager.getInstance().activity,
							"HurtSound.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			HeadShootSound = SoundFactory
					.createSoundFromAsset(
							ResourceManager.getInstance().activity
							.getSoundManager(),
							ResourceManager.getInstance().activity,
							"HeadShoot.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			boomSound = SoundFactory.createSoundFromAsset(
					ResourceManager.getInstance().activity.getSoundManager(),
					ResourceManager.getInstance().activity,
					"Boom.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			WinLevelSound = SoundFactory.createSoundFromAsset(
					ResourceManager.getInstance().activity.getSoundManager(),
					ResourceManager.getInstance().activity,
					"WinLevel.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			touchSound = SoundFactory.createSoundFromAsset(
					ResourceManager.getInstance().activity.getSoundManager(),
					ResourceManager.getInstance().activity,
					"TouchSound.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			loseSound = SoundFactory.createSoundFromAsset(
					ResourceManager.getInstance().activity.getSoundManager(),
					ResourceManager.getInstance().activity,
					"LoseSound.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// Unlike the effects, each music track is created only while its field is null, so a
		// second construction keeps the tracks that already exist.
		if (backgroundMusic == null) {
			try {
				backgroundMusic = MusicFactory.createMusicFromAsset(
						ResourceManager.getInstance().activity
								.getMusicManager(),
						ResourceManager.getInstance().activity,
						"BackgroundMusic.ogg");
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		if (menuMusic == null) {
			try {
				menuMusic = MusicFactory.createMusicFromAsset(
						ResourceManager.getInstance().activity
								.getMusicManager(),
						ResourceManager.getInstance().activity,
						"MenuMusic.ogg");
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

	}

	public static boolean isSoundMuted() {
		SFXManager.getInstance();
		return mSoundsMuted;
	}

	// Flag music muted
	public static boolean isMusicMuted() {
		SFXManager.getInstance();
		return mMusicMuted;
	}

	/**
	 * Muting sets every effect's volume to 0 and unmuting sets it to 1. playSound also checks this
	 * flag and sets its own volume on each play, so the value of 1 lasts only until the next play
	 * call.
	 */
	public static void setSoundMuted(boolean pMuted) {
		SFXManager.mSoundsMuted = pMuted;
		SFXManager
				.setVolumeForAllSounds(SFXManager.mSoundsMuted ? 0.0f : 1.0f);
	}

	// Set the volume of all sound fx
	private static void setVolumeForAllSounds(final float pVolume) {
		// Covers all ten effect fields. An effect added to the class also needs a line here for
		// setSoundMuted to set its volume.
		levelCompletedSound.setVolume(pVolume);
		ReloadSound.setVolume(pVolume);
		M16_sound.setVolume(pVolume);
		AK_sound.setVolume(pVolume);
		HurtSound.setVolume(pVolume);
		WinLevelSound.setVolume(pVolume);
		HeadShootSound.setVolume(pVolume);
		boomSound.setVolume(pVolume);
		touchSound.setVolume(pVolume);
		loseSound.setVolume(pVolume);
	}

	// Pause the background music
	public static void stopBackgroundMusic() {
		// Pauses rather than stops, so a later resume continues from the same position.
		if (backgroundMusic.isPlaying()) {
			backgroundMusic.pause();
		}
	}

	/**
	 * Does nothing while music is muted. If the track is already playing, it calls resumeMusic,
	 * whose body is empty, so playback simply continues. Otherwise it turns on looping and starts
	 * the track.
	 */
	public static void playBackgroundMusic() {
		if (!SFXManager.isMusicMuted()) {

			if (backgroundMusic.isPlaying()) {
				resumeMusic();
			} else {
				backgroundMusic.setLooping(true);
				backgroundMusic.play();
			}

		}
	}

	/**
	 * Works like playBackgroundMusic but does not set looping, so the menu track keeps whatever
	 * looping state it already has.
	 */
	public static void playMenuMusic() {
		if (!SFXManager.isMusicMuted()) {

			if (menuMusic.isPlaying()) {
				resumeMusic();
			} else {
				menuMusic.play();
			}

		}
	}

	public static void stopMenuMusic() {
		if (menuMusic.isPlaying()) {
			menuMusic.pause();
		}
	}

	// Set the music-mute flag; on unmute, resume the background music unless sound fx are muted
	public static void setMusicMuted(boolean isMuted) {
		// Muting only changes the flag and pauses nothing here. On unmute, the background track
		// resumes only if sound effects are also unmuted and the track is not already playing.
		SFXManager.getInstance();
		mMusicMuted = isMuted;
		if (!isMuted && !SFXManager.mSoundsMuted && !backgroundMusic.isPlaying()) {
			backgroundMusic.resume();
		}
	}

	public static void resumeMusic() {
	}

	public static void pauseMusic() {
		if (backgroundMusic.isPlaying()) {
			backgroundMusic.pause();
		}
	}

	// Play the level completed sound fx

	public static void playCompleteLevel(final float pRate, final float pVolume) {
		SFXManager.playSound(levelCompletedSound, pRate, pVolume);
	}

	public static void playReload(final float rate, final float volume) {
		SFXManager.playSound(ReloadSound, rate, volume);
	}

	/**
	 * Type codes other than the two gun constants match no case and play nothing.
	 */
	public static void playGunSound(int type, final float pRate,
			final float pVolume) {
		switch (type) {
		case GameManager.M16_SHOOT:
			SFXManager.playSound(M16_sound, pRate, pVolume);
			break;
		case GameManager.AK_SHOOT:
			SFXManager.playSound(AK_sound, pRate, pVolume);
			break;
		}
	}

	/**
	 * Maps six GameManager effect codes to their sounds, and any other code plays nothing.
	 */
	public static void playEffectSound(int type, final float pRate,
			final float pVolume) {
		switch (type) {
		case GameManager.HURT_EF:
			SFXManager.playSound(HurtSound, pRate, pVolume);
			break;
		case GameManager.HEAD_SHOOT_EF:
			SFXManager.playSound(HeadShootSound, pRate, pVolume);
			break;
		case GameManager.BOOM_EF:
			SFXManager.playSound(boomSound, pRate, pVolume);
			break;
		case GameManager.WIN_LEVEL_EF:
			SFXManager.playSound(WinLevelSound, pRate, pVolume);
			break;
		case GameManager.LOSE_EF:
			SFXManager.playSound(loseSound, pRate, pVolume);
			break;
		case GameManager.TOUCH_EF:
			SFXManager.playSound(touchSound, pRate, pVolume);
			break;
		}
	}

	// Play sound according to mSoundsMuted
	private static void playSound(final Sound pSound, final float pRate,
			final float pVolume) {
		// The given rate and volume replace the sound's current values before each play, including
		// any volume that setSoundMuted set.
		if (!SFXManager.isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

	/**
	 * Sets only the flag, unlike setMusicMuted, which may also resume the background track.
	 */
	public static void setMusicMute(boolean pMuted) {
		SFXManager.getInstance();
		mMusicMuted = pMuted;
	}

}
