{"meta":{"success":1,"message":""},
 "data":{"font_packs":[
  {"name":"Block Pack","name_zip":"pack1","md5_code":"98778cb9d1afccf36889debd577ff8e4","total_fonts":2}
 ]}}
