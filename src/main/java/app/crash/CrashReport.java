/*
 * Builds a crash event on the FacetGroups base, passing the CRASH request type. It writes that
 * event as a URL query string whose final im flag records whether it is immediate.
 */
package app.crash;

import session.Session;
import util.UrlEncoder;

public class CrashReport extends FacetGroups {

	/**
	 * Defaults to true, so buildParams writes im=1 unless setImmediate(false) is called first.
	 */
	private boolean immediate = true;

	public CrashReport(String name, String title, String message, Session session, int maxEvents, String user) {
		super(name, 11, RequestType.CRASH, name, title, message, 0L, session, maxEvents, user);
	}

	public void setImmediate(boolean immediate) {
		this.immediate = immediate;
	}

	// Builds the query string sent for this crash event.
	@Override
	public StringBuilder buildParams() {
		StringBuilder paramBuilder = new StringBuilder();
		// Only et lacks a leading ampersand, so it must stay first.
		paramBuilder.append("et=").append(Platform.eventTime());
		paramBuilder.append("&na=").append(UrlEncoder.encode(getName()));
		paramBuilder.append("&it=").append(Thread.currentThread().getId());
		paramBuilder.append("&pa=").append(0);
		paramBuilder.append("&s0=").append(sessionId);
		paramBuilder.append("&t0=").append(startTime());
		appendParam(paramBuilder, "&rs=", UrlEncoder.encode(reason));
		appendParam(paramBuilder, "&st=", UrlEncoder.encode(stackTrace));
		paramBuilder.append("&tt=").append(totalTime);
		// The boolean becomes 1 or 0, so false gives im=0.
		paramBuilder.append("&im=").append(immediate ? "1" : "0");
		return paramBuilder;
	}
}
