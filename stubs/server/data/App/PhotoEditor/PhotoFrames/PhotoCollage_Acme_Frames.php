{"meta":{"success":1,"message":""},
 "data":{"list_photo_frames":[
  {"name":"Love","folder":"Love","cover":"love_cover.png","icon":"love_icon.png","total_image":2,
   "defines":[{"start":0,"end":1,"total_collage_item_container":1,"index_define_collage":0},
              {"start":2,"end":2,"total_collage_item_container":2,"index_define_collage":1}]}
 ]}}
