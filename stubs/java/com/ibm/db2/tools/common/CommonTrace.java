/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import java.io.PrintStream;

/**
 * Method-level tracing to standard error, off unless the program runs with
 * -Dnavigator.trace=true. A null CommonTrace means "not tracing": every method accepts it and
 * then does nothing (the exit methods still return their value).
 */
public class CommonTrace
{
	private static final boolean TRACE = Boolean.getBoolean("navigator.trace");

	/** Nesting depth of the open traces of each thread, for indentation. */
	private static final ThreadLocal<int[]> depth = ThreadLocal.withInitial(() -> new int[1]);

	private final String method;
	private final int level;

	private CommonTrace(String method, int level)
	{
		this.method = method;
		this.level = level;
	}

	public static boolean isTrace()
	{
		return TRACE;
	}

	public static CommonTrace create(String pkg, String cls, Object self, String method)
	{
		return create(pkg, cls, self, method, null);
	}

	/**
	 * Opens the trace of one method call and prints its entry with the arguments.
	 * @return null when tracing is off
	 */
	public static CommonTrace create(String pkg, String cls, Object self, String method, Object[] args)
	{
		if (!TRACE)
			return null;
		int[] d = depth.get();
		String id = (self == null) ? "" : "@" + Integer.toHexString(System.identityHashCode(self));
		CommonTrace trace = new CommonTrace(pkg + "." + cls + id + " " + method, d[0]);
		StringBuilder sb = new StringBuilder("-> ").append(trace.method);
		if (args != null && args.length > 0) {
			sb.append(" (");
			for (int i = 0; i < args.length; i++)
				sb.append(i > 0 ? ", " : "").append(text(args[i]));
			sb.append(')');
		}
		trace.print(sb.toString());
		d[0] = trace.level + 1;
		return trace;
	}

	public static void write(CommonTrace trace, String text)
	{
		if (trace != null)
			trace.print("   " + text);
	}

	public static void write(CommonTrace trace, Throwable t)
	{
		if (trace != null) {
			trace.print("   " + t);
			t.printStackTrace(out());
		}
	}

	/**
	 * Notes that the traced method is in a catch block.
	 */
	public static void catchBlock(CommonTrace trace)
	{
		if (trace != null)
			trace.print("   (catch block)");
	}

	public static void exit(CommonTrace trace)
	{
		if (trace != null)
			trace.leave("<- " + trace.method);
	}

	public static boolean exit(CommonTrace trace, boolean value)
	{
		if (trace != null)
			trace.leave("<- " + trace.method + " = " + value);
		return value;
	}

	public static int exit(CommonTrace trace, int value)
	{
		if (trace != null)
			trace.leave("<- " + trace.method + " = " + value);
		return value;
	}

	public static Object exit(CommonTrace trace, Object value)
	{
		if (trace != null)
			trace.leave("<- " + trace.method + " = " + text(value));
		return value;
	}

	private void leave(String text)
	{
		// The depth is reset from this trace, so a method that skipped its exit does not shift
		// the indentation for good.
		depth.get()[0] = level;
		print(text);
	}

	private void print(String text)
	{
		StringBuilder sb = new StringBuilder("[").append(Thread.currentThread().getName()).append("] ");
		for (int i = 0; i < level; i++)
			sb.append("  ");
		out().println(sb.append(text));
	}

	private static PrintStream out()
	{
		return System.err;
	}

	/**
	 * toString of an argument; objects that are half built or broken must not break the trace.
	 */
	private static String text(Object o)
	{
		try {
			String s = String.valueOf(o);
			return (s.length() > 200) ? s.substring(0, 200) + "..." : s;
		} catch (RuntimeException e) {
			return o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
		}
	}
}
