/*
 * Stand-in for the client of the maker's transaction log (com.fenvovel.cli.client), which no registry serves:
 * it writes each transaction as one log4j line.
 */
package com.fenvovel.cli.client;

import org.apache.log4j.Logger;

/**
 * One transaction of a module: a function name and data, written when complete.
 */
public class CliTransaction
{
    private static Logger logger = Logger.getLogger(CliTransaction.class);

    private StringBuffer line;

    public CliTransaction(String module)
    {
        line = new StringBuffer("module=").append(module);
    }

    public void setFunctionName(String name)
    {
        line.append(" function=").append(name);
    }

    public void addData(String key, String value)
    {
        line.append(' ').append(key).append('=').append(value);
    }

    public void complete()
    {
        logger.info(line.toString());
    }
}
