/*
 * Stand-in for the maker's logging library (com.televigation.log), which no registry serves:
 * a log4j Logger under the maker's name.
 */
package com.televigation.log;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

/**
 * A log4j logger.
 */
public class TVCategory extends Logger
{
    private static final LoggerFactory FACTORY = new LoggerFactory()
    {
        public Logger makeNewLoggerInstance(String name)
        {
            return new TVCategory(name);
        }
    };

    protected TVCategory(String name)
    {
        super(name);
    }

    /**
     * @return the logger named after the class.
     */
    public static TVCategory getInstance(Class clazz)
    {
        return (TVCategory) Logger.getLogger(clazz.getName(), FACTORY);
    }
}
