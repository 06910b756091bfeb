package app.logging

/**
 * The logging service ServiceModule registers (LoggerFactory builds one per request). No caller
 * uses a member of it; the logging itself goes through AppLogger and Timber.
 */
class Logger
