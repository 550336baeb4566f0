package com.tencent.qcloud.tuiplayer.core.api.tools;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies sources so the kit's lists do not share objects with the caller's.
 */
public class TUIDataUtils {
    public static List<TUIPlaySource> copyModels(List<? extends TUIPlaySource> models) {
        List<TUIPlaySource> copies = new ArrayList<>();
        // A null list throws NullPointerException, while null entries stay null in the copy, so
        // sizes and positions match.
        for (TUIPlaySource model : models) {
            copies.add(copyModel(model));
        }
        return copies;
    }

    public static TUIPlaySource copyModel(TUIPlaySource model) {
        return model == null ? null : model.clone();
    }
}
