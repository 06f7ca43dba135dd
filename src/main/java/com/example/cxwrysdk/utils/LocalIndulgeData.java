/*
 * Saves one Java-serialized object per AppConfig.uid value in a private SharedPreferences file and
 * reads it back. saveObject serializes the object, turns the bytes into an uppercase hex string
 * with bytesToHexString and stores it under the uid key. readObject fetches that string, decodes
 * it with StringToBytes and deserializes it, since the two hex helpers are inverses.
 */
package com.example.cxwrysdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.example.cxwrysdk.config.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 保存大对象
 */
public class LocalIndulgeData {
    private static final String FILENAME = "indulge_data_save";
    /**
     * 保存objec
     */
    public static void saveObject(Context context, Object object) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // 先将序列化结果写到byte缓存中，其实就分配一个内存空间
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            // 将对象序列化写入byte缓存(存入文件流) 调用writeObject(Obj) 方法
            os.writeObject(object);
            // 将序列化的数据转为16进制保存
            String bytesToHexString = bytesToHexString(bos.toByteArray());
            // 保存该16进制数组
            editor.putString(AppConfig.uid, bytesToHexString);
            editor.apply();
        } catch (IOException e) {
            // An object that is not Serializable fails in writeObject with an IOException subclass
            // and lands here, so nothing is stored.
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * 字节数组转十六进制字符串
     */
    public static String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 becomes 255,
            // printed as ff and then FF.
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            // Values below 16 get a leading zero so every byte takes two chars: byte 10 gives a,
            // written as 0A.
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 获取保存的Object对象
     */
    public static Object readObject(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
            // Nothing saved under the current uid, or an empty stored string, gives null.
            if (sharedPreferences.contains(AppConfig.uid)) {
                String string = sharedPreferences.getString(AppConfig.uid, "");
                if (TextUtils.isEmpty(string)) {
                    return null;
                } else {
                    //将16进制的数据转为数组，准备反序列化
                    byte[] stringToBytes = StringToBytes(string);
                    ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
                    ObjectInputStream is = new ObjectInputStream(bis);
                    // 返回反序列化得到的对象
                    return is.readObject();
                }
            }
            // 所有异常返回null
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] StringToBytes(String data) {
        String hexString = data.toUpperCase().trim();
        // An odd length cannot be split into byte pairs, so the decode gives null.
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;
            char hex_char1 = hexString.charAt(i);
            // 48 is the code of '0' and 55 is the code of 'A' minus 10, so '0'..'9' map to 0..9
            // and 'A'..'F' to 10..15; the first char of a pair is the high nibble.
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch = (hex_char1 - 48) * 16;
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch = (hex_char1 - 55) * 16;
            else
                return null;
            // Advancing i here consumes the pair's second char, so together with the loop's own
            // i++ each pass moves two chars.
            i++;
            char hex_char2 = hexString.charAt(i);
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch += (hex_char2 - 48);
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch += hex_char2 - 55;
            else
                return null;
            // i is now the odd index of the pair, so i / 2 is the byte index: for "0A" i is 1 and
            // retData[0] = 0*16 + 10 = 10.
            retData[i / 2] = (byte) int_ch;
        }
        return retData;
    }
}
