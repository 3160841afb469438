/*
 * Mutable holder whose id, name and score are filled through setters after construction; until
 * then they are 0, null and 0.
 */
package Items;

/**
 * Plain holder for one row of the score table.
 */
public class ScoreBean {
	private int id;
	private String name;
	private int score;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
