/* Stand-in for androidx.core's FontProvider: finds a request's font provider and queries it. */
package androidx.core.provider;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract;

import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.util.ArrayList;

public final class FontProvider {
    /**
     * The provider's fonts for the request, status 0; status 1 when the provider under that
     * authority belongs to another package than the request names.
     */
    public static FontFamilyResult getFontFamilyResult(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(request.providerAuthority, 0);
        if (provider == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
        }
        // A package mismatch gives status 1 here, where androidx throws NameNotFoundException and
        // keeps status 1 for a certificate mismatch, which is never checked here.
        if (!provider.packageName.equals(request.providerPackage)) {
            return new FontFamilyResult(1, null);
        }
        Uri base = new Uri.Builder().scheme("content").authority(request.providerAuthority).build();
        String[] columns = {FontsContract.Columns._ID, FontsContract.Columns.WEIGHT,
                FontsContract.Columns.ITALIC, FontsContract.Columns.RESULT_CODE};
        ArrayList<FontInfo> fonts = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(base, columns, "query = ?",
                new String[] {request.query}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                fonts.add(new FontInfo(ContentUris.withAppendedId(base, cursor.getLong(0)), cursor.getInt(1),
                        cursor.getInt(2) == 1, cursor.getInt(3)));
            }
        }
        return new FontFamilyResult(0, fonts.toArray(new FontInfo[0]));
    }
}
