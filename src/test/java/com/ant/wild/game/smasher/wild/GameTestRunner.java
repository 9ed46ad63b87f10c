package com.ant.wild.game.smasher.wild;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with org.apache.http taken from HttpClient 4.2 on the classpath: android-all holds
 * an older SSLSocketFactory that HttpClient's https connections can't use. The contest SDK is
 * instrumented so that its System.currentTimeMillis follows the looper clock, as on a device it
 * follows the time that passes while the game runs.
 */
public class GameTestRunner extends RobolectricTestRunner {
	public GameTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// org.apache.http is left to the parent loader, so the HttpClient jar is used instead of
		// android-all. The SDK package is instrumented so its clock calls are rewritten too.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http")
				.addInstrumentedPackage("com.cyvitec.contest.app.sdk").build();
	}
}
