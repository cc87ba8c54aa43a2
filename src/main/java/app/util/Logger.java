/*
 * Writes tagged Android log lines at five levels and appends the calling file and line to each
 * message. Each level method passes its text and a LogPrinter to log2. log2 finds the first stack
 * frame outside Logger for the (File:line) suffix, and the printer calls the matching
 * android.util.Log method. The Throwable variants log two entries: class:message, then the stack
 * trace. A shared Timer logs the elapsed milliseconds between start and stop calls that use the
 * same tag.
 */
package app.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class Logger {
    /**
     * One Timer for the whole app, keyed by tag.
     */
    public static Timer timer = new Timer();
    // 为 true 时不输出日志
    public static boolean enabled;

    public static void debug(String msg) {
        log2(msg, false, debugLogger);
    }

    public static void debugThrowable(Throwable throwable) {
        String throwableName = throwable.getClass().getName();
        String throwableMessage = throwable.getMessage();
        String throwableDescription = String.format("%s:%s", throwableName, throwableMessage);
        debug(throwableDescription);
        String stackTraceString = getStackTraceString(throwable);
        debug(stackTraceString);
    }

    public static void error(String msg) {
        log2(msg, false, errorLogger);
    }

    public static void errorThrowable(Throwable throwable) {
        String throwableName = throwable.getClass().getName();
        String throwableMessage = throwable.getMessage();
        String throwableDescription = String.format("%s:%s", throwableName, throwableMessage);
        error(throwableDescription);
        String stackTraceString = getStackTraceString(throwable);
        error(stackTraceString);
    }

    /**
     * Levels 2 to 6 match android.util.Log's VERBOSE through ERROR constants; any other value
     * falls back to debug.
     */
    public static Logger.LogPrinter getLogPrinter(int logLevel) {
        switch (logLevel) {
            case 2:
                return verboseLogger;
            case 3:
                return debugLogger;
            case 4:
                return infoLogger;
            case 5:
                return warnLogger;
            case 6:
                return errorLogger;
        }
        return debugLogger;
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        // If any exception in the cause chain is an UnknownHostException, only a one-line message
        // is returned instead of the full trace. This also covers a failed host lookup wrapped
        // inside another exception.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return "UnknownHostException: " + t.getMessage();
            }
        }

        String result = null;

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace also writes the causes and suppressed exceptions.
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        result = stringWriter.toString();

        return result;
    }

    @SuppressWarnings("rawtypes")
    public static StackTraceElement getCallerElement() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        boolean found = false;
        // Walks from the top of the stack: found turns true on a Logger frame, and the first
        // non-Logger frame after one is the caller. For app code calling debug, the frames after
        // the stack-capture calls are getCallerElement, log2, debug, then the app method, which is
        // returned. If no such frame is found, the result is null.
        for (StackTraceElement element : elements) {
            boolean isMyself = element.getClassName().equals(Logger.class.getName());
            if (found && !isMyself) {
                return element;
            }

            found = isMyself;
        }

        return null;
    }

    public static void info(String msg) {
        log2(msg, false, infoLogger);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log2(String s, boolean printsAllText, Logger.LogPrinter writer) {
        if (enabled) {
            return;
        }

        // An empty message becomes a single space so the line still carries its location suffix.
        String prefix = StringUtils.isEmpty(s) ? " " : s;

        StackTraceElement stackTraceElement = getCallerElement();
        String suffix = " " + String.format("(%s:%d)", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        String line = prefix + suffix;
        if (printsAllText) {
            // With printsAllText, long lines are sent in 3072-character pieces: a 7000-character
            // line logs 3072, then 3072, then the final 856.
            while (line.length() > 3072) {
                String prefix2 = line.substring(0, 3072);
                String suffix2 = line.substring(3072);
                writer.log(prefix2);
                line = suffix2;
            }
        }
        writer.log(line);
    }

    public static void setEnabled(boolean isLogging) {
        enabled = isLogging;
    }

    public static void startTimer(String tag) {
        startTimerWithLevel(tag, Log.DEBUG);
    }

    public static void startTimerWithLevel(String s, int level) {
        timer.start(s, getLogPrinter(level));
    }

    public static void stopTimer(String tag) {
        stopTimerWithLevel(tag, Log.DEBUG);
    }

    public static void stopTimerWithLevel(String tag, int level) {
        timer.stop(tag, getLogPrinter(level));
    }

    public static void verbose(String msg) {
        log2(msg, false, verboseLogger);
    }

    public static void warn(String msg) {
        log2(msg, false, warnLogger);
    }

    public static void warnThrowable(Throwable throwable) {
        String throwableName = throwable.getClass().getName();
        String throwableMessage = throwable.getMessage();
        String throwableDescription = String.format("%s:%s", throwableName, throwableMessage);
        Logger.warn(throwableDescription);
        String stackTraceString = getStackTraceString(throwable);
        Logger.warn(stackTraceString);
    }

    /**
     * Every level logs under the same tag, Loger.
     */
    public static final Logger.LogPrinter verboseLogger = new LogPrinter() {
        @Override
        public void log(String text) {
            Log.v("Loger", text);
        }
    };

    public static final Logger.LogPrinter debugLogger = new LogPrinter() {
        @Override
        public void log(String text) {
            Log.d("Loger", text);
        }
    };

    public static final Logger.LogPrinter infoLogger = new LogPrinter() {
        @Override
        public void log(String text) {
            Log.i("Loger", text);
        }
    };

    public static final Logger.LogPrinter warnLogger = new LogPrinter() {
        @Override
        public void log(String text) {
            Log.w("Loger", text);
        }
    };

    public static final Logger.LogPrinter errorLogger = new LogPrinter() {
        @Override
        public void log(String text) {
            Log.e("Loger", text);
        }
    };

    public static class Timer {
        public HashMap<String, Long> startTimes = new HashMap<String, Long>();

        public Timer() {
        }

        public void start(String s, LogPrinter logPrinter) {
            // Starting a tag that is already running replaces its start time.
            startTimes.put(s, System.currentTimeMillis());
            logPrinter.log(String.format("[计时开始: %s]", s));
        }

        public void stop(String s, LogPrinter logPrinter) {
            Long startTime = startTimes.get(s);

            String prefix = startTime == null ? String.format("[计时结束: %s = %s]", s, "未设置开始时间") : String.format("[计时结束: %s = %s ms]", s, System.currentTimeMillis() - startTime);
            // Removing the tag means a second stop without a new start reports that no start time
            // was set.
            startTimes.remove(s);

            logPrinter.log(prefix);
        }
    }

    public interface LogPrinter {
        void log(String text);
    }
}
