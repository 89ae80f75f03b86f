{"meta":{"success":1,"message":""},
 "data":{"app_info":{"version_code":1000,"force_update":"no","update_en":"A new version is available.","update_vi":"Đã có phiên bản mới."},
  "list_more_app":[
   {"name":"Stub Notes","package_name":"com.example.stub.notes","url_image":"${BASE}img/more_app1.png","url_target":"https://play.google.com/store/apps/details?id=com.example.stub.notes"}
  ],
  "ads_info":{"name":"Stub Camera","package_name":"com.example.stub.camera","url_image":"${BASE}img/house_ad.png","url_target":"https://play.google.com/store/apps/details?id=com.example.stub.camera"}}}
