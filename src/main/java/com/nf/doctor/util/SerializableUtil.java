package com.nf.doctor.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization to and from a Base64 string, for keeping objects in preferences.
 */
public class SerializableUtil {

    public static String obj2Str(Object obj) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(obj);
        oos.close();
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Returns null for an empty string or an unknown class.
     */
    public static Object str2Obj(String str) throws IOException {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return ois.readObject();
        } catch (ClassNotFoundException e) {
            return null;
        } finally {
            ois.close();
        }
    }
}
