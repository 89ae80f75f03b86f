{"meta":{"success":1,"message":""},
 "data":{"root_folder":"App/PhotoEditor/Background/Full/","thumb_folder":"App/PhotoEditor/Background/Thumb/",
  "list_background":[{"file_name":"bg1.png"},{"file_name":"bg2.png"}]}}
