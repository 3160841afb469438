/*
 * Holds a name and a score fixed by the constructor; only getters read them.
 */
package Items;

/**
 * A name with a score: a high-score row, or a level statistic with its money.
 */
public class HighItem {
	private String name;
	private int score;

	public HighItem(String name, int score) {
		this.name = name;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}

}
