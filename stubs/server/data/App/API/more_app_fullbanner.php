{"meta":{"success":1,"message":""},
 "data":{"more_app_full_banners":[
  {"name":"Stub Notes","package_name":"com.example.stub.notes","url_image":"${BASE}img/banner.png",
   "url_target":"https://play.google.com/store/apps/details?id=com.example.stub.notes"}
 ]}}
