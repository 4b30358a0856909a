/*
 * Stand-in for the maker's client protocol library (com.fenvovel.j2me.datatypes), which no registry serves.
 * Written from its callers: only the members that the project calls.
 */
package com.fenvovel.j2me.datatypes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A node of the client protocol: long values, String messages (null allowed), child nodes and one block of binary
 * data. <code>toByteArray</code> and <code>fromByteArray</code> encode a whole tree.
 */
public class TxNode
{
    private Vector values = new Vector();

    private Vector msgs = new Vector();

    private Vector children = new Vector();

    private byte[] binData;

    public void addValue(long value)
    {
        values.add(new Long(value));
    }

    public void addMsg(String msg)
    {
        msgs.add(msg);
    }

    public void addChild(TxNode child)
    {
        children.add(child);
    }

    public long valueAt(int index)
    {
        return ((Long) values.get(index)).longValue();
    }

    public String msgAt(int index)
    {
        return (String) msgs.get(index);
    }

    public TxNode childAt(int index)
    {
        return (TxNode) children.get(index);
    }

    public int getValuesCount()
    {
        return values.size();
    }

    public int msgsSize()
    {
        return msgs.size();
    }

    public int childrenSize()
    {
        return children.size();
    }

    public void setBinData(byte[] binData)
    {
        this.binData = binData;
    }

    public byte[] getBinData()
    {
        return binData;
    }

    /**
     * Encodes the node and all its children.
     */
    public static byte[] toByteArray(TxNode node)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try
        {
            write(node, new DataOutputStream(bytes));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.toString());
        }
        return bytes.toByteArray();
    }

    /**
     * Decodes a tree written by <code>toByteArray</code>, starting at <code>offset</code>.
     * 
     * @return the root node, or null when the bytes are not an encoded tree.
     */
    public static TxNode fromByteArray(byte[] data, int offset)
    {
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, offset, data.length - offset));
            TxNode node = read(in, data.length);
            return in.available() == 0 ? node : null;
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private static void write(TxNode node, DataOutputStream out) throws IOException
    {
        out.writeInt(node.values.size());
        for (int i = 0; i < node.values.size(); i++)
        {
            out.writeLong(node.valueAt(i));
        }
        out.writeInt(node.msgs.size());
        for (int i = 0; i < node.msgs.size(); i++)
        {
            writeBytes(node.msgAt(i) == null ? null : node.msgAt(i).getBytes("UTF-8"), out);
        }
        writeBytes(node.binData, out);
        out.writeInt(node.children.size());
        for (int i = 0; i < node.children.size(); i++)
        {
            write(node.childAt(i), out);
        }
    }

    private static void writeBytes(byte[] bytes, DataOutputStream out) throws IOException
    {
        out.writeInt(bytes == null ? -1 : bytes.length);
        if (bytes != null)
        {
            out.write(bytes);
        }
    }

    private static TxNode read(DataInputStream in, int limit) throws IOException
    {
        TxNode node = new TxNode();
        int count = readCount(in, limit);
        for (int i = 0; i < count; i++)
        {
            node.addValue(in.readLong());
        }
        count = readCount(in, limit);
        for (int i = 0; i < count; i++)
        {
            byte[] msg = readBytes(in, limit);
            node.addMsg(msg == null ? null : new String(msg, "UTF-8"));
        }
        node.binData = readBytes(in, limit);
        count = readCount(in, limit);
        for (int i = 0; i < count; i++)
        {
            node.addChild(read(in, limit));
        }
        return node;
    }

    private static byte[] readBytes(DataInputStream in, int limit) throws IOException
    {
        int length = in.readInt();
        if (length == -1)
        {
            return null;
        }
        byte[] bytes = new byte[readCount(length, limit)];
        in.readFully(bytes);
        return bytes;
    }

    private static int readCount(DataInputStream in, int limit) throws IOException
    {
        return readCount(in.readInt(), limit);
    }

    private static int readCount(int count, int limit) throws IOException
    {
        if (count < 0 || count > limit)
        {
            throw new IOException("not an encoded TxNode");
        }
        return count;
    }

    /**
     * Prints the tree, one node a line, indented by depth.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        print(buf, "");
        return buf.toString();
    }

    private void print(StringBuffer buf, String indent)
    {
        buf.append(indent).append("TxNode values=").append(values).append(" msgs=").append(msgs);
        if (binData != null)
        {
            buf.append(" bin=").append(binData.length).append(" bytes");
        }
        buf.append('\n');
        for (int i = 0; i < children.size(); i++)
        {
            childAt(i).print(buf, indent + "  ");
        }
    }
}
