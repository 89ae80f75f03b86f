{"meta":{"success":1,"message":""},
 "data":{"ad_mob":1,"facebook":0,"type_ad_first":0,"fb_ads_banner":"","fb_ads_native":"","fb_ads_full":"","fb_ads_rewarded":"","fb_ads_native_banner":"",
  "list_country_facebook_target":"","local":""}}
