/*
 * Engine subclass adding nothing; GameActivity casts mEngine to it when handing the engine to
 * ResourceManager.
 */
package arrasol.dotkich;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

/**
 * The game's engine, made by GameActivity from its engine options.
 */
public class SwitchableEngine extends Engine {

	public SwitchableEngine(final EngineOptions pEngineOptions) {
		super(pEngineOptions);
	}
}
