package com.zalralix.ui.resources;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The Eclipse host's part for tests and examples, as Eclipse sets it up at start-up: an embedded
 * OSGi framework with the test bundle (src/test/resources/testbundle) started, and the default
 * extension registry holding the library's plugin.xml and the test bundle's.
 */
public final class McTestPlatform {
	/** The symbolic name of the test bundle. */
	public static final String TEST_BUNDLE = "com.zalralix.ui.test";

	private static boolean started;

	private McTestPlatform() {
	}

	/**
	 * Sets the host up once per JVM; later calls do nothing. Call it before anything touches
	 * McResourceFactory, which reads the registry once.
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		File bundleDir = new File(McTestPlatform.class.getResource("/testbundle/").toURI());
		Map<String, String> config = new HashMap<>();
		// kept in the build directory, next to the test classes, and cleaned on each start
		config.put(Constants.FRAMEWORK_STORAGE, new File(bundleDir.getParentFile().getParentFile(), "osgi").getPath());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// daemon threads only, so the framework does not keep the JVM alive
		config.put("osgi.framework.activeThreadType", "daemon");
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		BundleContext context = framework.getBundleContext();
		context.installBundle("reference:" + bundleDir.toURI()).start();
		InternalPlatform.getDefault().start(context);

		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		addContribution(registry, "com.zalralix.ui", McTestPlatform.class.getResource("/plugin.xml"), token);
		addContribution(registry, TEST_BUNDLE, new File(bundleDir, "plugin.xml").toURI().toURL(), token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		started = true;
	}

	private static void addContribution(IExtensionRegistry registry, String contributor, URL pluginXml, Object token) throws Exception {
		try (InputStream in = pluginXml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, contributor, null, token);
		}
	}
}
