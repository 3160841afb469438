/*
 * Concrete end-of-level screen that adds no work on level load beyond ManagedEndLevel.
 */
package GameLevel;

public class EndLevel extends ManagedEndLevel{	
	@Override
	public void onLoadLevel() {}
}
