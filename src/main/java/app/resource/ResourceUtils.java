/*
 * Looks up resource ids by type and name in the application package, e.g. the drawable named icon.
 */
package app.resource;

import android.content.Context;

/**
 * 资源文件相关方法
 *
 */
public final class ResourceUtils
{
    public static int getDrawableId(Context context, String imgName)
    {
        return getResourceId(context, "drawable", imgName);
    }
    
    public static int getResourceId(Context context, String type, String attrNme)
    {
        // A null context, or a null or whitespace-only type or name, throws NullPointerException.
        if (context == null)
        {
            throw new NullPointerException("the context is null");
        }
        if (type == null || type.trim().length() == 0)
        {
            throw new NullPointerException("the type is null or empty");
        }
        if (attrNme == null || attrNme.trim().length() == 0)
        {
            throw new NullPointerException("the attrNme is null or empty");
        }
        
        String pkgName = context.getApplicationContext().getPackageName();
        // getIdentifier returns 0 when no such resource exists.
        int id = context.getResources().getIdentifier(attrNme, type, pkgName);
        return id;
    }
}
