package app.util.pool;

/** Tracing hooks; every method does nothing. */
public final class Trace {

	/**
	 * All bodies are empty: a call costs only evaluating its arguments, and unmatched begin and
	 * end calls go unnoticed.
	 */
	public static void beginSection(String label) {
	}

	/**
	 * Marks the start of a section whose label takes one additional argument.
	 */
	public static void beginSectionWithArg(String label, Object formatArg) {
	}

	/**
	 * Marks the start of a section whose label takes three additional arguments.
	 */
	public static void beginSectionWithArgs(
			String label, Object arg1, Object arg2, Object arg3) {
	}

	/**
	 * Marks the end of a section.
	 */
	public static void endSection() {
	}


}
