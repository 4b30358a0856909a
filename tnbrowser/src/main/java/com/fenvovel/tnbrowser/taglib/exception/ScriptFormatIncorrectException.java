package com.fenvovel.tnbrowser.taglib.exception;

/**
 * Script format incorrect exception.
 */
public class ScriptFormatIncorrectException
        extends Exception
{
    /**
     * Fixed so serialized instances stay readable across recompiles; change it only when the
     * serialized form must become incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * <p>
     * The default constructor.
     * </p>
     */
    public ScriptFormatIncorrectException()
    {
        // Message and cause both stay null.
        super();
    }

    /**
     * <p>
     * The constructor with exception message.
     * </p>
     * 
     * @param exceptionMsg The message of the exception: <code>String exceptionMsg</code>
     */
    public ScriptFormatIncorrectException(String exceptionMsg)
    {
        super(exceptionMsg);
    }

    /**
     * <p>
     * The constructor with exception message and cause.
     * </p>
     * 
     * @param exceptionMsg The message of the exception: <code>String exceptionMsg</code>
     * @param exception The cause exception: <code>Throwable exception</code>
     */
    public ScriptFormatIncorrectException(String exceptionMsg, Throwable exception)
    {
        super(exceptionMsg, exception);
    }

    /**
     * <p>
     * The constructor with cause.
     * </p>
     * 
     * @param exception The cause exception: <code>Throwable exception</code>
     */
    public ScriptFormatIncorrectException(Throwable exception)
    {
        // Throwable then uses cause.toString() as the message, or null when the cause is null.
        super(exception);
    }
}
