/*
 * Stand-in for the host that deploys Axis2 services: an in-process Axis2 HTTP server on
 * localhost that deploys the services of a services.xml found on the classpath.
 */
package standin;

import java.io.InputStream;
import java.util.HashMap;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.deployment.DeploymentEngine;
import org.apache.axis2.deployment.repository.util.ArchiveReader;
import org.apache.axis2.transport.http.SimpleHTTPServer;

public class AxisHost {

	private final int port;

	private final ConfigurationContext context;

	private final SimpleHTTPServer server;

	public AxisHost(int port) throws AxisFault {
		this.port = port;
		context = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
		server = new SimpleHTTPServer(context, port);
	}

	/** Deploys the service group that the services.xml at this classpath resource describes. */
	public AxisHost deploy(String servicesXml) throws AxisFault {
		InputStream in = AxisHost.class.getClassLoader().getResourceAsStream(servicesXml);
		if (in == null) {
			throw new AxisFault("no " + servicesXml + " on the classpath");
		}
		context.getAxisConfiguration().addServiceGroup(DeploymentEngine.buildServiceGroup(in,
				AxisHost.class.getClassLoader(), servicesXml, context, new ArchiveReader(),
				new HashMap()));
		return this;
	}

	public AxisHost start() throws AxisFault {
		server.start();
		return this;
	}

	public void stop() {
		server.stop();
	}

	/** The address of a deployed service. */
	public String url(String serviceName) {
		return "http://localhost:" + port + "/axis2/services/" + serviceName;
	}
}
