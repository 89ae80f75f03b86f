{"meta":{"success":1,"message":""},
 "data":{"list_more_app":[
  {"name":"Stub Puzzle","package_name":"com.example.stub.puzzle","url_icon":"${BASE}img/icon_game1.png","url_image":"${BASE}img/banner_game1.png",
   "store_name":"Stub Games","app_description":"Puzzle game served by the local backend.","url_target":"https://play.google.com/store/apps/details?id=com.example.stub.puzzle"}
 ]}}
