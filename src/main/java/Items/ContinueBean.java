/*
 * A plain holder for one saved-game row: id, current level, total score and the bullet, reload,
 * gun, armor and boom upgrade levels. DataBaseAction.getContinue fills it column by column from
 * the continue table. When no row matches, every field stays 0.
 */
package Items;

public class ContinueBean {
	private int id;
	private int currentLevel;
	private int totalscore;
	private int bulletLevel;
	private int reloadLevel;
	private int gunLevel;
	private int armorLevel;
	private int boomLevel;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public int getTotalscore() {
		return totalscore;
	}

	public void setTotalscore(int totalscore) {
		this.totalscore = totalscore;
	}

	public int getBulletLevel() {
		return bulletLevel;
	}

	public void setBulletLevel(int bulletLevel) {
		this.bulletLevel = bulletLevel;
	}

	public int getReloadLevel() {
		return reloadLevel;
	}

	public void setReloadLevel(int reloadLevel) {
		this.reloadLevel = reloadLevel;
	}

	public int getGunLevel() {
		return gunLevel;
	}

	public void setGunLevel(int gunLevel) {
		this.gunLevel = gunLevel;
	}

	public int getArmorLevel() {
		return armorLevel;
	}

	public void setArmorLevel(int armorLevel) {
		this.armorLevel = armorLevel;
	}

	public int getBoomLevel() {
		return boomLevel;
	}

	public void setBoomLevel(int boomLevel) {
		this.boomLevel = boomLevel;
	}

}
