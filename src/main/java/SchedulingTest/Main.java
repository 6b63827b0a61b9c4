package SchedulingTest;

import org.flowable.engine.ProcessEngine;
import org.flowable.engine.impl.cfg.StandaloneInMemProcessEngineConfiguration;

/**
 * Starts Work once: builds an in-memory Flowable engine, deploys the process definition and runs it.
 */
public class Main {

	public static void main(String[] args) {
		ProcessEngine engine = new StandaloneInMemProcessEngineConfiguration().buildProcessEngine();
		try {
			engine.getRepositoryService().createDeployment().addClasspathResource("Work.bpmn20.xml").deploy();
			// The key must match the process id declared in Work.bpmn20.xml.
			engine.getRuntimeService().startProcessInstanceByKey("Work");
		} finally {
			// Closing in finally shuts the engine down even when deployment or the process start
			// throws.
			engine.close();
		}
	}

}
