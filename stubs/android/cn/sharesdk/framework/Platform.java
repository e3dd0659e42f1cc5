/*
 * Stand-in for ShareSDK's platform (cn.sharesdk), which no registry here serves. Holds only the
 * members the app calls. The social services are not rebuilt here: a share goes nowhere and is
 * reported back at once through the listener's onError (action ACTION_SHARE).
 */
package cn.sharesdk.framework;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE,
                    new UnsupportedOperationException("no " + name + " service on this machine: nothing was shared"));
        }
    }

    /** What to share; the stand-in keeps it but sends it nowhere. */
    public static class ShareParams {

        private int shareType;
        private String text;
        private String title;
        private String imageUrl;
        private String url;
        private String titleUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
