/*
 * Stand-in for the maker's Lua compiler (com.fenvovel.lua.compiler), which no registry serves:
 * it hands on to LuaJ's compiler.
 */
package com.fenvovel.lua.compiler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.luaj.vm2.Prototype;
import org.luaj.vm2.compiler.DumpState;
import org.luaj.vm2.compiler.LuaC;

/**
 * Compiles Lua source to bytecode.
 */
public class TnLuaCompiler
{
    /**
     * @return the bytecode of the source read; a syntax error throws.
     */
    public ByteArrayOutputStream compile(InputStream source) throws IOException
    {
        Prototype prototype = LuaC.instance.compile(source, "script");
        ByteArrayOutputStream bytecode = new ByteArrayOutputStream();
        DumpState.dump(prototype, bytecode, true);
        return bytecode;
    }
}
