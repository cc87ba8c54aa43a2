/*
 * Deep-copies an object by writing it through Java serialization into a byte array and reading it
 * back. The result is a new object graph that shares no references with the input. Every object
 * reached from the input must be Serializable, or objToBytes throws.
 */
package cn.welrevo.util;

import base.app.util.IOUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 通过 序列化与反序列化 复制对象
 */
public class SerializableUtil implements Serializable {
    public static Object bytesToObj(byte[] bytes) throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        ObjectInputStream objIn = new ObjectInputStream(in);
        Object obj = objIn.readObject();
        in.close();
        objIn.close();
        return obj;
    }

    public static Object copyObject(Object obj) throws Exception {
        return bytesToObj(objToBytes(obj));
    }

    public static byte[] objToBytes(Object obj) throws Exception {
        ByteArrayOutputStream baops = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(baops);
        out.writeObject(obj);
        byte[] bytes = baops.toByteArray();
        IOUtil.close(out);
        IOUtil.close(baops);
        return bytes;
    }
}
