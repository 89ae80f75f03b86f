{"meta":{"success":1,"message":""},
 "data":{"list_cate_sticker":[
  {"folder":"Emoji","icon":"emoji.png","name":"Emoji","total_image":2},
  {"folder":"Tattoo","icon":"tattoo.png","name":"Tattoo","total_image":1}
 ]}}
