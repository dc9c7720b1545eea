
Image.png
size: 1024,2048
format: RGBA8888
filter: Linear,Linear
repeat: none
background_game
  rotate: false
  xy: 482, 0
  size: 480, 800
  orig: 480, 800
  offset: 0, 0
  index: -1
background_main
  rotate: false
  xy: 0, 0
  size: 480, 800
  orig: 480, 800
  offset: 0, 0
  index: -1
button_achieve
  rotate: false
  xy: 748, 1276
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
button_cancel
  rotate: false
  xy: 710, 1338
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
button_level0
  rotate: false
  xy: 0, 1276
  size: 200, 60
  orig: 200, 60
  offset: 0, 0
  index: -1
button_level1
  rotate: false
  xy: 202, 1276
  size: 200, 60
  orig: 200, 60
  offset: 0, 0
  index: -1
button_level2
  rotate: false
  xy: 404, 1276
  size: 200, 60
  orig: 200, 60
  offset: 0, 0
  index: -1
button_menu
  rotate: false
  xy: 284, 1338
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
button_next
  rotate: false
  xy: 142, 1338
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
button_ok
  rotate: false
  xy: 568, 1338
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
button_rank
  rotate: false
  xy: 606, 1276
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
button_removeads
  rotate: false
  xy: 0, 1338
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
button_undo
  rotate: false
  xy: 426, 1338
  size: 140, 50
  orig: 140, 50
  offset: 0, 0
  index: -1
cheers0
  rotate: false
  xy: 198, 1144
  size: 320, 64
  orig: 320, 64
  offset: 0, 0
  index: -1
cheers1
  rotate: false
  xy: 520, 1144
  size: 320, 64
  orig: 320, 64
  offset: 0, 0
  index: -1
cheers2
  rotate: false
  xy: 0, 1210
  size: 320, 64
  orig: 320, 64
  offset: 0, 0
  index: -1
cheers3
  rotate: false
  xy: 322, 1210
  size: 320, 64
  orig: 320, 64
  offset: 0, 0
  index: -1
cheers4
  rotate: false
  xy: 644, 1210
  size: 320, 64
  orig: 320, 64
  offset: 0, 0
  index: -1
music_off
  rotate: false
  xy: 324, 1390
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
music_on
  rotate: false
  xy: 162, 1390
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
panel_pause
  rotate: false
  xy: 402, 802
  size: 360, 200
  orig: 360, 200
  offset: 0, 0
  index: -1
panel_score
  rotate: false
  xy: 0, 802
  size: 400, 340
  orig: 400, 340
  offset: 0, 0
  index: -1
s0
  rotate: false
  xy: 764, 802
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
s1
  rotate: false
  xy: 830, 802
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
s2
  rotate: false
  xy: 896, 802
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
s3
  rotate: false
  xy: 0, 1144
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
s4
  rotate: false
  xy: 66, 1144
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
sk
  rotate: false
  xy: 132, 1144
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
sound_off
  rotate: false
  xy: 0, 1390
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
sound_on
  rotate: false
  xy: 852, 1338
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
word_best
  rotate: false
  xy: 690, 1390
  size: 100, 24
  orig: 100, 24
  offset: 0, 0
  index: -1
word_level
  rotate: false
  xy: 486, 1390
  size: 100, 24
  orig: 100, 24
  offset: 0, 0
  index: -1
word_quit
  rotate: false
  xy: 0, 1442
  size: 200, 24
  orig: 200, 24
  offset: 0, 0
  index: -1
word_score
  rotate: false
  xy: 588, 1390
  size: 100, 24
  orig: 100, 24
  offset: 0, 0
  index: -1
word_target
  rotate: false
  xy: 792, 1390
  size: 100, 24
  orig: 100, 24
  offset: 0, 0
  index: -1
