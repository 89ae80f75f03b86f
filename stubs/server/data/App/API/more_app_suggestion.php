{"meta":{"success":1,"message":""},
 "data":{"list_more_app":[
  {"name":"Stub Notes","package_name":"com.example.stub.notes","url_icon":"${BASE}img/icon_app1.png","url_image":"${BASE}img/banner_app1.png",
   "store_name":"Stub Studio","app_description":"Notes app served by the local backend.","url_target":"https://play.google.com/store/apps/details?id=com.example.stub.notes"},
  {"name":"Stub Camera","package_name":"com.example.stub.camera","url_icon":"${BASE}img/icon_app2.png","url_image":"${BASE}img/banner_app2.png",
   "store_name":"Stub Studio","app_description":"Camera app served by the local backend.","url_target":"https://play.google.com/store/apps/details?id=com.example.stub.camera"}
 ]}}
