/*
 * Answers whether a named native feature is available to the caller. It compares the name,
 * ignoring case, against a fixed set of names and returns true on a match. Loading the class first
 * runs AndroidHelper.init with the current Unity activity, so that activity must exist before the
 * first call. Asking about "DownloadManager" also runs an emulator check before the answer is
 * returned.
 */
import com.unity3d.player.UnityPlayer;
import com.yyxxgame.n3d.DeviceInfo;

public class AndroidAPIChecker {
    static {
        AndroidHelper.init(UnityPlayer.currentActivity);
    }
    public static boolean hasAPI(String apiName)
    {
        // Null, empty and blank names such as "   " return false before any comparison, which also
        // keeps equalsIgnoreCase from running on a null receiver.
        if(apiName == null || apiName.trim().equals(""))
        {
            return false;
        }

        // Matching ignores case, so "READASSETBYTES" and "readAssetBytes" both return true, but
        // the name is not trimmed here.
        if (apiName.equalsIgnoreCase("readAssetBytes"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("API"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("Query"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("quitkApp"))
        {
            return true;
        }
        if (apiName.equalsIgnoreCase("doRestartApp"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("DownloadManager"))
        {
            // Each "DownloadManager" query calls DeviceInfo.CheckEmulator with the application
            // context before returning true; any result it returns is ignored here.
            DeviceInfo.CheckEmulator(UnityPlayer.currentActivity.getApplicationContext());

            return true;
        }

        if (apiName.equalsIgnoreCase("gvoice"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("GetPackageName"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("HasSreenBrightness"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("GetFringeHeight"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("payNew"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("createRoleLogNew"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("roleLvUpgradeLogNew"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("enterSceneLogNew"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("getSignMD5"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("copyTextToClipboard"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("checkPhotosAlbumPermission"))
        {
            return true;
        }
        if (apiName.equalsIgnoreCase("checkPhotosAlbumPermissionOnly"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("checkRecorderPermissionOnly"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("setPluginApp"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("checkPluginApp"))
        {
            return true;
        }

        if (apiName.equalsIgnoreCase("getTextFromClipboard"))
        {
            return true;
        }

        // Any other name returns false, including a listed name with surrounding spaces such as "
        // API ".
        return false;
    }
}
