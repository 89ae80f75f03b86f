{"meta":{"success":1,"message":""},
 "data":{"font_packs":[
  {"name":"Block Pack","name_zip":"pack1","md5_code":"bd01ba66c25b7e8d6a6e2b224800783b","total_fonts":2}
 ]}}
