/*
 * Deep-copies an object by serializing it to bytes and reading it back.
 */
package com.twilio.auth.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCopier {

    private ObjectCopier() {
    }

    /**
     * Every object reachable from the argument must be Serializable. Any failure is logged and
     * returns null, and callers must cast the result.
     */
    public static Object deepCopy(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            ByteArrayInputStream bais = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            Log.e(ObjectCopier.class.getSimpleName(),
                    "Unable to copy object");
            return null;
        }
    }
}
