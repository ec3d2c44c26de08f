package com.ym.sdk.xiaomi;

public final class R {
	public static final class color {
		public static final int colorAccent=0x7f090000;
		public static final int colorPrimary=0x7f090001;
		public static final int colorPrimaryDark=0x7f090002;
	}
	public static final class mipmap {
		public static final int ic_launcher=0x7f030000;
	}
	public static final class string {
		public static final int xiaomi_bytes_unit=0x7f080000;
		public static final int xiaomi_connect_download_manager_fail=0x7f080001;
		public static final int xiaomi_external_storage_unavailable=0x7f080002;
		public static final int xiaomi_kilobytes_unit=0x7f080003;
		public static final int xiaomi_megabytes_unit=0x7f080004;
		public static final int xiaomi_update_dialog_message=0x7f080005;
		public static final int xiaomi_update_dialog_message_diff=0x7f080006;
		public static final int xiaomi_update_dialog_title=0x7f080007;
		public static final int APP_PROXY_NAME=0x7f080008;
		public static final int PAY_PLUGINS=0x7f080009;
		public static final int SDK_EXIT=0x7f08000a;
		public static final int SDK_EXITWITHJIDI=0x7f08000b;
		public static final int USER_PLUGINS=0x7f08000c;
		public static final int app_name=0x7f08000d;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f060000;
	}
}
